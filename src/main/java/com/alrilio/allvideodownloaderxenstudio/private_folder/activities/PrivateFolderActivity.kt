/*
 * Shows the private folder screen and guards it with a PIN. On each resume while
 * AppClass.privateFolderLocked is true, a new PinEntryFragment is placed into
 * R.id.fragment_container through an a_2 transaction. onDestroy sets the flag back to true, so a
 * later instance asks for the PIN again.
 */
package com.alrilio.allvideodownloaderxenstudio.private_folder.activities

import app.binding.PrivateFolderBinding
import app.demo.ui.CallbackDispatcher
import app.ads2.PinEntryFragment
import app.ui.setContentViewWithInsets

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.a_2

import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass

class PrivateFolderActivity : BaseActivity() {
    val binding =
        lazy(
            CallbackDispatcher(this, 14)
        )


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val bindingLazy = binding
        setContentViewWithInsets(bindingLazy.value as PrivateFolderBinding)
        val advanceBasicBinding = bindingLazy.value as PrivateFolderBinding
    
    }


    override fun onDestroy() {
        super.onDestroy()
        // Re-locking on destroy means the next instance shows the PIN fragment when it resumes.
        AppClass.privateFolderLocked = true
    }

    override fun onResume() {
        super.onResume()
        Log.d("onResumeonResume", "onResume: ${AppClass.privateFolderLocked}")

        // A new PinEntryFragment is created on every resume while the flag stays true.
        if (AppClass.privateFolderLocked) {
            val newFragment = PinEntryFragment()
            val supportFragmentManager: FragmentManager = this.supportFragmentManager
            val transaction: a_2 = a_2(supportFragmentManager)
            transaction.e(R.id.fragment_container, newFragment, null)
            transaction.g(false)

        }
    }

}
