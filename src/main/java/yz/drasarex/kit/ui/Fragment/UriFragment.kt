package yz.drasarex.kit.ui.Fragment

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment

/**
 * 由 uri 打开的界面 (如 drasarex://<进程>/conversation/private?to_user_id=..): uri 取自宿主
 * Activity 的 intent, 视图建好后调用 initFragment。
 */
abstract class UriFragment : Fragment() {

    /** 宿主 Activity 的 intent.data */
    var uri: Uri? = null
        private set

    /** 主线程 Handler, 视图销毁时清空其中的任务 */
    val handler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uri = activity?.intent?.data
        initFragment()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /** uri 与视图都已就绪 */
    abstract fun initFragment()

    fun <T : View> findViewById(view: View, id: Int): T? = view.findViewById(id)
}
