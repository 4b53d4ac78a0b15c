/*
 * Base activity that inflates a view binding through the function passed to the constructor and
 * makes its root the content view. It reads a statistics tag from the launch bundle into
 * fatherNode and then runs the subclass hooks in a fixed order. Subclasses must implement
 * initView, initData and initListener, and they may override the view-model hooks. getViewModel
 * scopes view models to this activity. The activity registers with EvenBusUtil.instance() only
 * when its class declares a @Subscribe method, and it unregisters in onDestroy.
 */
package com.braredor.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.braredor.common.Constant
import com.torteto.readlib.event.EvenBusUtil
import org.greenrobot.eventbus.Subscribe

abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {

    lateinit var binding: VB
    var mContext: Context? = null
    lateinit var lContext: Context
    var fatherNode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        lContext = this
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        // fatherNode stays empty when the intent has no bundle under Constant.BUNDLE or the bundle
        // has no statistics string.
        fatherNode = intent.getBundleExtra(Constant.BUNDLE)?.getString("statistics") ?: ""
        initView()
        // View models come before initData, which uses them.
        initViewModel()
        initViewModelList()
        initData()
        initListener()
        // declaredMethods covers only the runtime class itself, so @Subscribe methods that exist
        // only in a parent class do not trigger registration.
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

    override fun onDestroy() {
        super.onDestroy()
        EvenBusUtil.instance().unRegister(this)
    }
}
