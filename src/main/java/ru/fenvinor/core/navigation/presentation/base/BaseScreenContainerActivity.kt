/*
 * Hosts fragment screens in one container view and passes navigation commands to them only while
 * the activity is resumed. onCreate builds a BaseFragmentNavigator over R.id.screenContainer,
 * onResume attaches it to the subclass's NavigatorHolder and onPause detaches it. Key events are
 * not consumed here, and a back press nothing else handled goes to the store holder.
 */
package ru.fenvinor.core.navigation.presentation.base

import android.os.Bundle
import android.view.KeyEvent
import app.nav.fragment.BaseFragmentNavigator
import app.nav.fragment.StoreHolder
import com.github.terrakok.cicerone.NavigatorHolder
import ru.fenvinor.core.activity.BaseActivity
import tv.fenvinor.androidtv.R

abstract class BaseScreenContainerActivity : BaseActivity(R.layout.fragment_container) {

    private lateinit var navigator: BaseFragmentNavigator

    abstract fun storeHolder(): StoreHolder
    abstract fun navigatorHolder(): NavigatorHolder

    abstract fun showStartScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = BaseFragmentNavigator(
            activity = this,
            containerId = R.id.screenContainer,
        )

        // On recreation the fragment manager restores the shown fragments itself, so the start
        // screen is only shown on a fresh launch; showing it again would add a second copy.
        if (savedInstanceState == null) {
            showStartScreen()
        }
    }

    override fun onPause() {
        navigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder().setNavigator(navigator)
    }

    override fun handleKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean = false

    override fun handleKeyUp(
        keyCode: Int,
        event: KeyEvent
    ): Boolean = false

    override fun handleUnhandledBack(): Boolean {
        storeHolder().back()
        return true
    }
}
