package com.galnovo.hyperlink.util.imagepicker

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.io.File

/**
 * Asks the user to pick an image from the gallery, copies it into the cache directory and hands
 * its file path to the ImagePickerResult. The dialog stays open while the gallery is shown, so the
 * result comes back to this fragment.
 */
class ImagePickerHelper : DialogFragment() {

    interface ImagePickerResult {
        fun onResult(imagePath: String)
    }

    private var imagePickerResult: ImagePickerResult? = null

    fun setImagePickerResult(imagePickerResult: ImagePickerResult) {
        this.imagePickerResult = imagePickerResult
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle("Select image")
            .setPositiveButton("Gallery", null)
            .setNegativeButton("Cancel") { _, _ -> dismiss() }
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Set here, once the dialog is shown, so that the tap opens the gallery without the
        // dialog closing itself.
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            startActivityForResult(intent, REQUEST_PICK_IMAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK_IMAGE) return
        val uri = data?.data
        if (resultCode == Activity.RESULT_OK && uri != null) {
            val imageFile = copyToCache(uri)
            if (imageFile != null) {
                imagePickerResult?.onResult(imageFile.absolutePath)
            }
        }
        dismiss()
    }

    /**
     * Returns null when the picked content cannot be opened.
     */
    private fun copyToCache(uri: Uri): File? {
        val contentResolver = requireContext().contentResolver
        val extension = contentResolver.getType(uri)
            ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: "jpg"
        val imageFile = File(requireContext().cacheDir, "picked_${System.currentTimeMillis()}.$extension")
        val inputStream = contentResolver.openInputStream(uri) ?: return null
        inputStream.use { input ->
            imageFile.outputStream().use { output -> input.copyTo(output) }
        }
        return imageFile
    }

    companion object {
        private const val REQUEST_PICK_IMAGE = 1001
    }
}
