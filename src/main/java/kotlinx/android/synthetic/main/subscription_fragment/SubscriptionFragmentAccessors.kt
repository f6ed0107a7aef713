// Hand-written in place of the Kotlin Android Extensions plugin's generated accessors for layout/subscription_fragment.xml.
package kotlinx.android.synthetic.main.subscription_fragment

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.galnovo.hyperlink.R

/**
 * Each property finds its view in the fragment's current view on every read, with no cache; it
 * throws IllegalStateException without a view and NullPointerException if the id is absent.
 */
val Fragment.buttonSubscribe: AppCompatButton get() = requireView().findViewById<AppCompatButton>(R.id.buttonSubscribe)!!
val Fragment.imageViewClose: AppCompatImageView get() = requireView().findViewById<AppCompatImageView>(R.id.imageViewClose)!!
val Fragment.textViewPrice: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.textViewPrice)!!
val Fragment.textViewPrivacyPolicy: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.textViewPrivacyPolicy)!!
val Fragment.textViewScanNumberPlate: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.textViewScanNumberPlate)!!
/**
 * The results are live views, so setting text or listeners through them changes the screen
 * directly; keeping one past onDestroyView holds a detached view.
 */
val Fragment.textViewTermsOfUse: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.textViewTermsOfUse)!!
