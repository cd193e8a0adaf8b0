/*
 * Static helpers called from Unity: two return absolute external storage paths, and OpenGallery
 * starts Gallery, whose result arrives later via UnitySendMessage rather than as a return value.
 */
package com.selratro.plugins;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

public class UnityBinder
{

	public static String GetInternalStoragePath()
	{
		return	Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	public static String GetGalleryPath()
	{
		return	Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
	}

	public static void OpenGallery(Activity activity)
	{
		activity.startActivity(new Intent(activity,Gallery.class));
	}
}
