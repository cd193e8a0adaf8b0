/*
 * Invisible picker activity: on creation it opens the system image picker, then turns the chosen
 * content URI into a file path through the MediaStore DATA column and sends it to Unity's
 * Managers.OnImagePick, closing itself after either outcome.
 */
package com.selratro.plugins;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.unity3d.player.UnityPlayer;

public class Gallery extends Activity
{
	int PHOTO_GALLERY=9979;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI),PHOTO_GALLERY);
    }

	@Override
	protected void onActivityResult(int request, int result, Intent data)
	{
		super.onActivityResult(request, result, data);

		// Unity receives the literal string "null" when no path could be resolved
		String path = "null";

		// A cancelled pick or an unexpected request code sends "null" instead of a path.
		if(result == RESULT_OK && request == PHOTO_GALLERY)
		{
			if(data != null)
			{
				// An exception from the query or cursor is swallowed, so Unity still receives the
				// "null" path.
				try
				{
					Uri selected= data.getData();
					String[] projection = {MediaStore.Images.Media.DATA};
					try(Cursor cursor = getContentResolver().query(selected, projection, null, null, null))
					{
						cursor.moveToFirst();
						path = cursor.getString(cursor.getColumnIndex(projection[0]));
					}
				}
				catch(Exception e)
				{
				}
			}
			UnityPlayer.UnitySendMessage("Managers","OnImagePick",path);
			finish();
		}
		else
		{
			UnityPlayer.UnitySendMessage("Managers","OnImagePick","null");
			finish();
		}
	}
}
