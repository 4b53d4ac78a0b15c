// Stand-in for the pay / sign-in SDK com.jk.fufeicommon: a plain sign-in screen (phone number only).
// Signing in stores a new token and posts LOGIN_SUCCESS.
package com.jk.fufeicommon.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import org.greenrobot.eventbus.EventBus
import java.util.UUID

class FufeiCommonLoginActivity : AppCompatActivity() {
    lateinit var phoneView: EditText
    lateinit var loginButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pad = (resources.displayMetrics.density * 24).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad * 3, pad, pad)
        }
        root.addView(TextView(this).apply {
            text = "手机号登录"
            textSize = 20f
        })
        phoneView = EditText(this).apply {
            hint = "请输入手机号"
            inputType = InputType.TYPE_CLASS_PHONE
        }
        root.addView(phoneView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        loginButton = Button(this).apply {
            text = "登录"
            setOnClickListener { login() }
        }
        root.addView(loginButton, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        setContentView(root)
    }

    private fun login() {
        val phone = phoneView.text.toString().trim()
        if (TextUtils.isEmpty(phone) || !TextUtils.isDigitsOnly(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return
        }
        FufeiCommonDataUtil.saveLogin(this, UUID.randomUUID().toString(), phone)
        EventBus.getDefault().post(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.LOGIN_SUCCESS, null))
        finish()
    }

    companion object {
        const val FATHER_NODE = "fatherNode"

        @JvmStatic
        fun launchActivity(context: Context, fatherNode: String) {
            val intent = Intent(context, FufeiCommonLoginActivity::class.java)
            intent.putExtra(FATHER_NODE, fatherNode)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
