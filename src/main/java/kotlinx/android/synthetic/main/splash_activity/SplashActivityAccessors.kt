// Hand-written in place of the Kotlin Android Extensions plugin's generated accessors for layout/splash_activity.xml.
package kotlinx.android.synthetic.main.splash_activity

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnovo.hyperlink.R

val Activity.ivLogo: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivLogo)!!
val Activity.mainContainer: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.mainContainer)!!
val Activity.viewBackground: View get() = findViewById<View>(R.id.viewBackground)!!
