/*
 * Wraps a platform quick settings Tile for B4A code, forwarding state, icon, label and content
 * description to it, and offers helpers that build Icon objects from bitmaps, URIs, file paths and
 * resource ids. Setters change only the wrapped Tile, and UpdateTile pushes those changes to the
 * system.
 */
package com.sylavio.tileservice;

import android.R;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;

import java.lang.reflect.Field;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("Amir_Tile")
public class Amir_Tile extends AbsObjectWrapper<Tile> {

	/**
	 * These mirror the platform Tile state values so B4A code can pass them to setState.
	 */
	public static final int STATE_UNAVAILABLE = Tile.STATE_UNAVAILABLE,
			STATE_INACTIVE = Tile.STATE_INACTIVE,
			STATE_ACTIVE = Tile.STATE_ACTIVE;

	public void Initialize(Tile object) {
		this.setObject(object);
	}

	public int getState() {
		return getObject().getState();
	}

	public void setState(int state) {
		getObject().setState(state);
	}

	public Icon getIcon() {
		return getObject().getIcon();
	}

	public void setIcon(Icon icon) {
		getObject().setIcon(icon);
	}

	public CharSequence getLabel() {
		return getObject().getLabel();
	}

	public void setLabel(CharSequence label) {
		getObject().setLabel(label);
	}

	public CharSequence getContentDescription() {
		return getObject().getContentDescription();
	}

	public void setContentDescription(CharSequence contentDescription) {
		getObject().setContentDescription(contentDescription);
	}

	public void UpdateTile() {
		getObject().updateTile();
	}

	public Icon CreateIconWithBitmap(Bitmap bitmap) {
		return Icon.createWithBitmap(bitmap);
	}

	public Icon CreateIconWithContentUri(String uri) {
		return Icon.createWithContentUri(uri);
	}

	public Icon CreateIconWithFilePath(String filePath) {
		return Icon.createWithFilePath(filePath);
	}

	public Icon CreateIconWithResource(int resId) {
		// The id is resolved against the application context, so ids from the app's own resources
		// are expected here.
		return Icon.createWithResource(BA.applicationContext, resId);
	}

	// Looks up a framework drawable (android.R.drawable) by its field name.
	public Icon CreateIconWithAndroidResource(String name) {
		Field field;
		R.drawable drawable = new R.drawable();
		try {
			field = drawable.getClass().getField(name);
			// The drawable fields are static, so the instance passed to getInt is not needed; for
			// example the name ic_dialog_alert yields that framework drawable's id.
			int resId = field.getInt(drawable);
			return Icon.createWithResource(BA.applicationContext, resId);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		// Reached when the name is not a public field or cannot be read; the caller gets null
		// instead of an exception.
		return null;
	}

}
