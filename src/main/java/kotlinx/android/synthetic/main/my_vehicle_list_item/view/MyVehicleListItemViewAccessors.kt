// Hand-written in place of the Kotlin Android Extensions plugin's generated accessors for layout/my_vehicle_list_item.xml.
package kotlinx.android.synthetic.main.my_vehicle_list_item.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnovo.hyperlink.R

/**
 * These search the receiver view on each read, so calling them on a list item's root finds that
 * item's children; reading them again for each bound item repeats the search.
 */
val View.containerMyVehicle: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.containerMyVehicle)!!
val View.imageViewVehicle: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.imageViewVehicle)!!
/**
 * swipe_layout and viewBackground are typed FrameLayout, so the layout must give those ids a
 * FrameLayout or a subclass, or the read throws ClassCastException.
 */
val View.swipe_layout: FrameLayout get() = findViewById<FrameLayout>(R.id.swipe_layout)!!
val View.textViewOwnerName: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.textViewOwnerName)!!
val View.textViewVehicleNumber: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.textViewVehicleNumber)!!
val View.tvInsuranceDate: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tvInsuranceDate)!!
val View.viewBackground: FrameLayout get() = findViewById<FrameLayout>(R.id.viewBackground)!!
