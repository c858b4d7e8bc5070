/*
 * Connects the banner library's image loader to Glide. displayImage casts the given view to
 * ImageView, which throws ClassCastException for any other view type. loadImage then has Glide
 * load the path into that view, using the given context.
 */
package com.android.neusoft.rmfy.ui.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

	@Override
	public void displayImage(Context context, Object path, View imageView) {
		loadImage(context,path,(ImageView) imageView);
	}

	public void loadImage(Context context, Object path, ImageView imageView){
		Glide.with(context)
				.load(path)
				.into(imageView);
	}
}
