// Hand-written in place of the Kotlin Android Extensions plugin's generated accessors for layout/fragment_home.xml.
package kotlinx.android.synthetic.main.fragment_home

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.galnovo.hyperlink.R

val Fragment.edtSearch: AppCompatEditText get() = requireView().findViewById<AppCompatEditText>(R.id.edtSearch)!!
