/*
 * Base fragment that follows the same pattern as BaseActivity, adapted to the fragment lifecycle.
 * The binding is inflated in onCreateView, and the hook sequence runs in onViewCreated, once the
 * view exists. mActivity and lContext are set in onAttach, so they are ready before any hook runs.
 * Registration with EvenBusUtil uses the same @Subscribe check and is undone in onDestroyView,
 * which ties it to the view rather than to the fragment instance.
 */
package com.braredor.common.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.torteto.readlib.event.EvenBusUtil
import org.greenrobot.eventbus.Subscribe

abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    lateinit var binding: VB
    lateinit var mActivity: Activity
    /**
     * The host activity; adapters cast it to start the reader.
     */
    lateinit var lContext: Context
    var fatherNode: String = ""

    /**
     * The property fatherNode already has a setter with the JVM signature setFatherNode(String),
     * so this method needs a different JVM name to compile.
     */
    @JvmName("changeFatherNode")
    fun setFatherNode(node: String) {
        fatherNode = node
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
        lContext = mActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The false flag leaves the root unattached, because the fragment manager adds the
        // returned view to the container itself.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // View models come before initData, which uses them.
        initViewModel()
        initViewModelList()
        initData()
        initListener()
        if (javaClass.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            EvenBusUtil.instance().register(this)
        }
    }

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    open fun initViewModel(): BaseViewModel? = null

    open fun initViewModelList(): List<BaseViewModel?>? = null

    fun <T : ViewModel> getViewModel(cls: Class<T>): T = ViewModelProvider(this).get(cls)

    override fun onDestroyView() {
        super.onDestroyView()
        EvenBusUtil.instance().unRegister(this)
    }
}
