/*
 * A fragment base that tracks whether it is really visible to the user and, unless marked
 * @NoLazyFragment, postpones onInitView until the first time it is. onResume, onPause and
 * onHiddenChanged feed dispatchVisible. dispatchVisible fires onUserVisible or onUserHint only
 * when the stored flag flips, then asks each BaseFragment child to recompute. A child reads its
 * parent's flag, so visibility changes cascade downward. Router injection and EventBus
 * registration follow the same annotations as the activity base.
 */
package com.wellanix.framework.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus

/**
 * Fragment基类，默认懒加载：视图创建后，第一次对用户可见时才调用onInitView(有@NoLazyFragment时立即调用)。
 * 可见 = 已resume、未hide、父Fragment可见；每次变为可见调用onUserVisible，变为不可见调用onUserHint
 */
abstract class BaseFragment : Fragment() {

    /**
     * Reset in onViewCreated, so onInitView runs once for each created view, not once per
     * fragment.
     */
    private var isInitView = false
    private var isUserVisible = false
    /**
     * Kept from onViewCreated until the lazy initView call, which may come much later.
     */
    private var savedState: Bundle? = null

    /**
     * 页面布局：布局id(Int)、View 或 ViewDataBinding，返回null时没有视图
     */
    open fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Any? = null

    open fun onInitView(savedInstanceState: Bundle?) {}

    /**
     * 每次对用户可见时调用(懒加载时在onInitView之后)
     */
    open fun onUserVisible() {}

    /**
     * 每次由可见变为不可见时调用
     */
    open fun onUserHint() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (javaClass.isAnnotationPresent(RouterAutoInject::class.java)) {
            ARouter.getInstance().inject(this)
        }
        if (javaClass.isAnnotationPresent(StartEvent::class.java) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = when (val root = onCreatRootView(inflater, container, savedInstanceState)) {
            is Int -> inflater.inflate(root, container, false)
            is View -> root
            is ViewDataBinding -> {
                root.lifecycleOwner = this
                root.root
            }
            else -> null
        }
        // A root kept by the subclass (e.g. a lazy binding) may still sit in the old container.
        (view?.parent as? ViewGroup)?.removeView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a view is destroyed and recreated, e.g. on return from the back stack, the reset
        // lets onInitView run again on the next visible transition.
        isInitView = false
        savedState = savedInstanceState
        if (javaClass.isAnnotationPresent(NoLazyFragment::class.java)) {
            initView()
        }
    }

    private fun initView() {
        // The view check keeps onInitView from running when there is no view.
        if (!isInitView && view != null) {
            isInitView = true
            onInitView(savedState)
        }
    }

    override fun onResume() {
        super.onResume()
        checkVisible()
    }

    override fun onPause() {
        super.onPause()
        // A paused fragment always counts as not visible.
        dispatchVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide changes that arrive before the view exists are ignored; onResume computes
        // visibility later.
        if (view == null) return
        dispatchVisible(!hidden && isParentVisible())
    }

    override fun onDestroyView() {
        // Resets the flag so a recreated view starts as not visible and its first
        // dispatchVisible(true) is not filtered out as a repeat.
        isUserVisible = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun isParentVisible(): Boolean {
        val parent = parentFragment ?: return true
        // A BaseFragment parent contributes its tracked flag, and any other parent only its hidden
        // state.
        return if (parent is BaseFragment) parent.isUserVisible else !parent.isHidden
    }

    private fun checkVisible() {
        // Visible means resumed, not hidden, and the parent visible. If any one fails, the result
        // is false.
        dispatchVisible(isResumed && !isHidden && isParentVisible())
    }

    private fun dispatchVisible(visible: Boolean) {
        // Repeats are dropped, e.g. onResume after onHiddenChanged(false) has already set true
        // fires nothing more.
        if (visible == isUserVisible || view == null) return
        isUserVisible = visible
        if (visible) {
            // initView runs before onUserVisible, so the first visible callback sees an
            // initialised view.
            initView()
            onUserVisible()
        } else {
            onUserHint()
        }
        // Child fragments follow their parent's visibility.
        if (isAdded) {
            // Each child recomputes against this fragment's new flag. When this one hides,
            // isParentVisible returns false for the children and they hide too.
            childFragmentManager.fragments.forEach { (it as? BaseFragment)?.checkVisible() }
        }
    }
}
