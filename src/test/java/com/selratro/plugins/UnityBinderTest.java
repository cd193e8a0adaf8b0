/*
 * Drives the gallery pick under Robolectric: send opens Gallery through UnityBinder, hands it a
 * chosen activity result, and returns the message logged under tag Managers. picks checks a cancel
 * and each named image.
 */
package com.selratro.plugins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore.Images.Media;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityBinderTest
{
	String send(int result, Intent data)
	{
		ShadowLog.clear();
		Activity unity = Robolectric.setupActivity(Activity.class);
		UnityBinder.OpenGallery(unity);
		Intent open = shadowOf(unity).getNextStartedActivity();
		assertEquals(Gallery.class.getName(), open.getComponent().getClassName());
		Gallery gallery = Robolectric.buildActivity(Gallery.class, open).setup().get();
		shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivity(), result, data);
		// Only the first log under that tag is read, so the clear at the start of send keeps
		// earlier runs from answering.
		return ShadowLog.getLogsForTag("Managers").get(0).msg;
	}

	@Test
	public void paths()
	{
		assertTrue(UnityBinder.GetGalleryPath().endsWith("/DCIM"));
	}

	@Test
	public void picks()
	{
		System.out.println(UnityBinder.GetInternalStoragePath() + "\n" + UnityBinder.GetGalleryPath());
		// The default "cat.jpg," splits with limit -1 into "cat.jpg" and an empty name, and the
		// empty one stands for a cancelled pick.
		for(String name : System.getProperty("images", "cat.jpg,").split(",", -1))
		{
			Intent picked = null;
			if(!name.isEmpty())
			{
				ContentValues values = new ContentValues();
				values.put(Media.DISPLAY_NAME, name);
				picked = new Intent().setData(RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values));
			}
			String message = send(picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, picked);
			System.out.println(message);
			assertTrue(message.startsWith("OnImagePick " + (picked == null ? "null" : UnityBinder.GetInternalStoragePath())));
		}
		// An OK result whose intent carries no data is also reported as null.
		assertEquals("OnImagePick null", send(Activity.RESULT_OK, new Intent()));
	}
}
