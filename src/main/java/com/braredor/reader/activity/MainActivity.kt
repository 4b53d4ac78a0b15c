/*
 * Hosts three tab fragments (home, bookshelf, mine) in one container and switches between them
 * from a radio group, by hiding every cached fragment and then showing or adding the chosen one in
 * a single transaction. Fragment instances are cached in fields that onAttachFragment fills only
 * once the fragment attaches, so a fragment created by getFragmentByID is reused only after its
 * first commit. The activity also handles a sticky EventBus message that opens the VIP screen, and
 * a press-twice-to-exit back button.
 */
package com.braredor.reader.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.fragment.FufeiCommonMineFragment
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.braredor.common.base.BaseActivity
import com.braredor.common.util.StartActivityUtil
import com.braredor.common.util.ToastUtil
import com.braredor.reader.R
import com.braredor.reader.databinding.ActivityMainBinding
import com.braredor.reader.fragment.BookFragment
import com.braredor.reader.fragment.HomeFragment
import com.braredor.reader.utils.StatisticsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.system.exitProcess

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    //事务
    private var transaction: FragmentTransaction? = null
    //管理Fragment
    var fragmentManager: FragmentManager? = null
    //首页
    private var homeFragment: HomeFragment? = null
    //书架
    private var bookFragment: BookFragment? = null
    //我的
    private var meFragment: FufeiCommonMineFragment? = null
    /**
     * True during the 2000 ms after a first back press; a second press in that window exits.
     */
    private var isExit: Boolean = false
    /**
     * Makes the statistics call on the mine tab run only on its first selection per activity
     * instance.
     */
    private var isAddStatistics: Boolean = false

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        //获取帧布局中的 Fragment 实例对象
        if (homeFragment == null && fragment is HomeFragment) {
            homeFragment = fragment
        } else if (bookFragment == null && fragment is BookFragment) {
            bookFragment = fragment
        } else if (meFragment == null && fragment is FufeiCommonMineFragment) {
            meFragment = fragment
        }
    }

    override fun initView() {
        //防止重复
        if (!isTaskRoot && intent != null) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        fragmentManager = supportFragmentManager
    }

    override fun initData() {
        addFragment(HomeFragment::class.java.simpleName)
        FufeiCommonUtil.checkBindPhone(this)
    }

    override fun initListener() {
        binding.radioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_tab_home -> {
                    addFragment(HomeFragment::class.java.simpleName)
                }

                R.id.rb_tab_book -> {
                    addFragment(BookFragment::class.java.simpleName)
                }

                R.id.rb_tab_me -> {
                    if (!isAddStatistics) {
                        StatisticsManager.statistics(StatisticsManager.APPLICATION_NODE, StatisticsManager.SETTINGS_NODE)
                        isAddStatistics = true
                    }
                    addFragment(FufeiCommonMineFragment::class.java.simpleName)

                }
            }
        }
    }

    fun showBookView() {
        val fragment = getFragmentByID(BookFragment::class.java.simpleName)
        // Needs a prior addFragment call, or transaction!! throws.
        transaction!!.show(fragment)
        // Checking the button fires the radio group listener, which runs addFragment for the
        // bookshelf tab.
        binding.rbTabBook.isChecked = true
    }

    /**
     * 替换不同的Fragment布局
     */
    private fun addFragment(id: String) {
        addFragment(getFragmentByID(id))
    }

    /**
     * 用于进行Fragment切换
     *
     * @param fragment 要显示的Fragment
     */
    private fun addFragment(fragment: Fragment) {
        //获取操作Fragment的事务
        transaction = fragmentManager!!.beginTransaction()
        //隐藏所的Fragment
        hideFragments(transaction!!)
        //判断当前点击按钮的Fragment是否被添加
        if (fragment.isAdded) {
            //已经添加显示出来
            transaction!!.show(fragment)
        } else {
            //添加Fragment 参数 1 - 帧布局的 ID ，参数 2 - Fragment 实例对象
            transaction!!.add(R.id.fl_container, fragment)
        }
        //提交操作，返回显示效果
        try {
            // Allowing state loss lets a switch after state is saved go through instead of
            // throwing.
            transaction!!.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //获取对应的Fragment
    private fun getFragmentByID(id: String): Fragment {
        // An id matching none of the three simple names leaves this null, and the return throws.
        var fragment: Fragment? = null
        if (id == HomeFragment::class.java.simpleName) {
            // A new instance is made on each call until one has attached and been cached in its
            // field.
            fragment = if (homeFragment == null) {
                HomeFragment()
            } else {
                homeFragment
            }
        }
        if (id == BookFragment::class.java.simpleName) {
            fragment = if (bookFragment == null) {
                BookFragment()
            } else {
                bookFragment
            }
        }
        if (id == FufeiCommonMineFragment::class.java.simpleName) {
            fragment = if (meFragment == null) {
                FufeiCommonMineFragment.getInstance(false, true, null, 2, "", true)
            } else {
                meFragment
            }
        }
        return fragment!!
    }

    /**
     * 隐藏所有fragment
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        // Only fragments already cached are hidden, so a fragment added in the current transaction
        // stays visible.
        if (homeFragment != null) {
            transaction.hide(homeFragment!!)
        }
        if (bookFragment != null) {
            transaction.hide(bookFragment!!)
        }
        if (null != meFragment) {
            transaction.hide(meFragment!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveEvent(code: FufeiCommonEventMessage<Any?>) {
        when (code.code) {
            FufeiCommonEventbusCode.MINE_GOVIP -> {
                // Removing the sticky copy keeps EventBus from delivering the same message again
                // to a later subscriber.
                EventBus.getDefault().removeStickyEvent(code)
                StartActivityUtil.startActivity(this, UserVipActivity::class.java, StatisticsManager.SETTINGS_NODE)
            }
        }
    }

    override fun onBackPressed() {
        if (!isExit) {
            isExit = true
            ToastUtil.toast(this, com.braredor.common.R.string.str_exit_next_pressed)
            // For example, a second press 1500 ms after the first still sees isExit true and
            // exits; at 2500 ms it is reset and the toast shows again.
            binding.radioGroup.postDelayed({
                isExit = false
            }, 2000)
        } else {
            // finish runs first, then the process is ended 200 ms later from the posted runnable.
            binding.radioGroup.postDelayed({
                exitProcess(0)
            }, 200)
            finish()
        }
    }
}
