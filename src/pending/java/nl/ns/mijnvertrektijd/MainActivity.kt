package nl.ns.mijnvertrektijd

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.ComposeContentFunction
import app.di.AppContainer
import app.di.LaunchDarklyInit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Services reach the same AppContainer through MijnVertrektijdApplication, so this must run after
 * that class is set as the application.
 */
class MainActivity : ComponentActivity() {
    lateinit var dependencies: AppContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dependencies = (application as MijnVertrektijdApplication).dependencies.value
        dependencies.featureLoggingFactory.getLogger(MainActivity::class.java)
        val mobileScaffoldViewModel = dependencies.uiState.value

        // GlobalScope is not tied to this activity, so this keeps running after the activity is
        // destroyed.
        GlobalScope.launch {
            LaunchDarklyInit(this@MainActivity)
        }


        setContent(content = {
            ComposeContentFunction(loaderHandler = mobileScaffoldViewModel)
        })
    }
}
