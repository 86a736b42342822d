/*
 * Hosts a three-page identity check flow in one frame layout. The page shown is picked by step,
 * which works as an index into mFragmentsStack. contract and step arrive through routed injection,
 * are saved in the instance state and read back on restore. The contract is also handed to the
 * activity-scoped IdentityCheckVM. Pages move the flow forward through swichFragment and set the
 * header through changeTitle.
 */
package com.drasarex.asset.ui.aboutme.contract

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.wellanix.framework.fragment.HideSoftInput
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.bean.ContractBean
import com.drasarex.asset.widget.base.BaseAssetActivity

@RouterAutoInject
@HideSoftInput
class IdentityCheckActivity : BaseAssetActivity() {
    @Autowired
    @JvmField
    var contract: ContractBean? = null

    @Autowired
    @JvmField
    var step: Int = 0

    override fun onCreateRootView(): Int? {
        return R.layout.activity_identity_check
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
        // Saved values take priority over the injected ones. If no contract was saved, the
        // injected contract is kept.
        savedInstanceState?.apply {
            step = getInt("step", step)
            contract = getSerializable("contract") as? ContractBean ?: contract
        }
        ViewModelProvider(this).get(IdentityCheckVM::class.java).also {
            it.contract.set(contract)
        }
        if (savedInstanceState == null) {
            // On a first start all three pages are added, and only the one at index step is shown.
            // For example, step 2 shows IdentityCheck4Fragment.
            FragmentUtils.add(
                supportFragmentManager,
                mFragmentsStack,
                R.id.identiryCheckFrameLayout,
                step
            )
        } else {
            // After recreation the fragment manager holds the restored instances, while the array
            // holds new, unattached ones. Each array slot is swapped for the restored fragment of
            // the same class, so showHide acts on the attached pages.
            supportFragmentManager.fragments.forEach { restored ->
                val index = mFragmentsStack.indexOfFirst { it.javaClass == restored.javaClass }
                if (index >= 0) mFragmentsStack[index] = restored
            }
            FragmentUtils.showHide(step, *mFragmentsStack)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("step", step)
        outState.putSerializable("contract", contract)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // Unlike onInitView, missing entries here become 0 and null, with no fallback to the
        // current values.
        savedInstanceState?.apply {
            step = getInt("step")
            contract = getSerializable("contract") as? ContractBean
        }
    }

    /**
     * Property initialisers run when the activity is constructed, so the array exists before
     * onInitView, even though it is declared after it. The order of entries is what step indexes.
     */
    private val mFragmentsStack: Array<Fragment> = arrayOf(
        IdentityCheck1Fragment(),
        IdentityCheck2Fragment(),
        IdentityCheck4Fragment()
    )

    override fun initListener() {
        findViewById<SimpleTitleView>(R.id.identiryCheckTitile).setOnLeftClick {
            finish()
        }
    }

    override fun initData() {

    }


    fun swichFragment(step: Int) {
        // Storing step first means onSaveInstanceState keeps the page currently shown.
        this.step = step
        FragmentUtils.showHide(step, *mFragmentsStack)
    }

    fun changeTitle(title: String) {
        // The safe call skips the update when the title view is absent from the layout.
        findViewById<SimpleTitleView>(R.id.identiryCheckTitile)?.setTitleText(title)
    }
}
