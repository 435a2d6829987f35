/*
 * Starts the launcher activity with native graphics and waits one simulated second on the main
 * looper so the splash has switched to the menu. It then prints the view tree under the content
 * root and renders that root into a 720x1280 PNG. Drawing needs measure and then layout first,
 * because draw uses the size that layout assigns.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (README's start command): builds the launcher activity, lets
 * the splash flip to the main menu, prints the shown screen and writes target/main_menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(MainMenu_Splashed.class).setup().get();
		// idleFor moves the looper clock ahead by one second and runs every task that falls due in
		// that span; MainMenuTest shows the menu appears at exactly one second.
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = activity.findViewById(android.R.id.content);
		print(root, "");
		// EXACTLY specs force the root to the bitmap's size, whatever its layout params ask for.
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		// The relative path resolves against the working directory, and the target directory must
		// already exist or the stream constructor throws.
		File png = new File("target/main_menu.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote " + png.getAbsolutePath());
	}

	private static void print(View view, String indent) {
		// A view with no id prints an empty id slot, because getResourceEntryName cannot resolve
		// View.NO_ID.
		String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
		// Each level of recursion indents the children two spaces more than their parent.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
