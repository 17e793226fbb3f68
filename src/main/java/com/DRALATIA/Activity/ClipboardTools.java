/*
 * Places plain text on the system clipboard, replacing the current primary clip, from a runnable
 * run on the activity's UI thread.
 */
package com.DRALATIA.Activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardTools
{
	/**
	 * Puts the text on the clipboard. The clipboard is reached on the activity's UI thread.
	 */
	public void copyTextToClipboard(final Activity activity, final String text)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
				// The label "text" only describes the clip; readers such as the tests take the
				// text from item 0.
				clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
			}
		});
	}
}
