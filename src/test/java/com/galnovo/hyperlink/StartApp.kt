package com.galnovo.hyperlink

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View


import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

import java.io.File

/**
 * The app's start under its host here (README): starts the stand-in servers, launches the
 * manifest's launcher activity, lets Splash hand over to Main/Home and saves the screen as a PNG
 * (target/screen-home.png, or the file named by -Dscreen.file).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppTestSupport.newDevice()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splashClass = Class.forName(launcher.component!!.className).asSubclass(android.app.Activity::class.java)
        val splash = AppTestSupport.launch(splashClass, launcher)
        AppTestSupport.idle(3000)
        val main = AppTestSupport.followStart(splash, MainActivity::class.java)
        AppTestSupport.waitForHome(main)
        AppTestSupport.idle(1000)
        val root: View = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("screen.file") ?: "target/screen-home.png")
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Home is on screen; saved ${file.absolutePath}")
        AppTestSupport.tearDown()
    }
}
