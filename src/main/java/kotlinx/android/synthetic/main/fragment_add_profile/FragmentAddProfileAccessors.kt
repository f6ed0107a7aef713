// Hand-written in place of the Kotlin Android Extensions plugin's generated accessors for layout/fragment_add_profile.xml.
package kotlinx.android.synthetic.main.fragment_add_profile

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.galnovo.hyperlink.R

/**
 * Every property below searches the fragment's current view for its id on each read, with no
 * caching; requireView() throws IllegalStateException when the fragment has no view, and !! throws
 * when the layout lacks the id.
 */
val Fragment.buttonSubmit: AppCompatButton get() = requireView().findViewById<AppCompatButton>(R.id.buttonSubmit)!!
val Fragment.edtEmail: AppCompatEditText get() = requireView().findViewById<AppCompatEditText>(R.id.edtEmail)!!
/**
 * If the layout gives an id a different view class, the read fails with ClassCastException at that
 * point.
 */
val Fragment.edtLicenceNumber: AppCompatEditText get() = requireView().findViewById<AppCompatEditText>(R.id.edtLicenceNumber)!!
val Fragment.edtName: AppCompatEditText get() = requireView().findViewById<AppCompatEditText>(R.id.edtName)!!
val Fragment.edtPhoneNo: AppCompatEditText get() = requireView().findViewById<AppCompatEditText>(R.id.edtPhoneNo)!!
val Fragment.imageViewProfile: AppCompatImageView get() = requireView().findViewById<AppCompatImageView>(R.id.imageViewProfile)!!
val Fragment.ivClose: AppCompatImageView get() = requireView().findViewById<AppCompatImageView>(R.id.ivClose)!!
val Fragment.textViewTitleBack: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.textViewTitleBack)!!
/**
 * textViewTitleBack and toolbarTitleBack are also declared in the setting and webview packages
 * with the same ids; the import decides which one a caller gets.
 */
val Fragment.toolbarTitleBack: Toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbarTitleBack)!!
