// Hand-written in place of the Kotlin Android Extensions plugin's generated accessors for layout/fragment_home.xml.
package kotlinx.android.synthetic.main.fragment_home.view

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnovo.hyperlink.R
import com.google.android.ads.nativetemplates.TemplateView

/**
 * These search the view they are called on and its descendants, so they work on an inflated root
 * before a fragment owns it; calling one on a view that lacks the id throws at !!.
 */
val View.buttonSearch: AppCompatButton get() = findViewById<AppCompatButton>(R.id.buttonSearch)!!
val View.edtSearch: AppCompatEditText get() = findViewById<AppCompatEditText>(R.id.edtSearch)!!
val View.imageViewUpgrade: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.imageViewUpgrade)!!
val View.layoutMyVehicle: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutMyVehicle)!!
val View.layoutNativeAds: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.layoutNativeAds)!!
val View.layoutScanVehicle: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutScanVehicle)!!
val View.layoutSettings: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutSettings)!!
/**
 * Returns a TemplateView from the Google native ads templates library; the property name keeps the
 * underscore of its id.
 */
val View.my_template: TemplateView get() = findViewById<TemplateView>(R.id.my_template)!!
/**
 * Each read repeats the tree search, so code that reads these many times pays for the search each
 * time.
 */
val View.textViewTermsAndConditions: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.textViewTermsAndConditions)!!
