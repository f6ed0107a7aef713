// Hand-written in place of the Kotlin Android Extensions plugin's generated accessors for layout/fragment_setting.xml.
package kotlinx.android.synthetic.main.fragment_setting

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.galnovo.hyperlink.R

/**
 * Each property finds its view in the fragment's current view on every read; before the view
 * exists or after it is destroyed, requireView() throws IllegalStateException.
 */
val Fragment.layoutLinks: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.layoutLinks)!!
val Fragment.textViewAboutUS: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.textViewAboutUS)!!
val Fragment.textViewContactDeveloper: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.textViewContactDeveloper)!!
val Fragment.textViewRateApp: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.textViewRateApp)!!
val Fragment.textViewShareApp: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.textViewShareApp)!!
/**
 * textViewTermsAndConditions shares its name with the View extension in the fragment_home view
 * package; the import and the receiver decide which one applies.
 */
val Fragment.textViewTermsAndConditions: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.textViewTermsAndConditions)!!
/**
 * The title-bar pair also appears in the add-profile and webview packages, with the same ids.
 */
val Fragment.textViewTitleBack: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.textViewTitleBack)!!
val Fragment.toolbarTitleBack: Toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbarTitleBack)!!
