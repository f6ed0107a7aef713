// Hand-written in place of the Kotlin Android Extensions plugin's generated accessors for layout/webview_fragment.xml.
package kotlinx.android.synthetic.main.webview_fragment

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.galnovo.hyperlink.R

/**
 * Each property searches the fragment's current view on every read; requireView() throws when
 * there is none, and !! throws when the layout lacks the id.
 */
val Fragment.textViewTitleBack: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.textViewTitleBack)!!
val Fragment.toolbarContainer: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.toolbarContainer)!!
val Fragment.toolbarTitleBack: Toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbarTitleBack)!!
/**
 * While the view lives, every read returns the same WebView, so its state carries over between
 * reads.
 */
val Fragment.webView: WebView get() = requireView().findViewById<WebView>(R.id.webView)!!
