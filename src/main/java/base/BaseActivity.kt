package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the app's screens; AppCompat so that both Compose content and fragment hosts
 * fit.
 */
open class BaseActivity : AppCompatActivity()
