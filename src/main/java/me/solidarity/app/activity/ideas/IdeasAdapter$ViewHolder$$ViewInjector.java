/*
 * Binds the three views of one idea row onto an IdeasAdapter.ViewHolder and clears them again.
 * inject looks up each id in source through the ButterKnife finder, which requires the view to
 * exist and casts it to the field's type. reset nulls the same three fields.
 */
package me.solidarity.app.activity.ideas;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.solidarity.app.R;

public class IdeasAdapter$ViewHolder$$ViewInjector<T extends IdeasAdapter.ViewHolder> extends Object
	implements ButterKnife.Injector<T> {
	/**
	 * The quoted field name passed with each id lets a failed lookup or cast report which field
	 * was being filled.
	 */
	@Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
		target.icon = (ImageView) finder.castView(
			(View) finder.findRequiredView(source, R.id.ideas_idea_iconImageView, "field 'icon'"),
			R.id.ideas_idea_iconImageView,
			"field 'icon'"
		);
		target.author = (TextView) finder.castView(
			(View) finder.findRequiredView(source, R.id.ideas_idea_authorTextView, "field 'author'"),
			R.id.ideas_idea_authorTextView,
			"field 'author'"
		);
		target.text = (TextView) finder.castView(
			(View) finder.findRequiredView(source, R.id.ideas_idea_textView, "field 'text'"),
			R.id.ideas_idea_textView,
			"field 'text'"
		);
	}

	@Override public void reset(T target) {
		target.icon = null;
		target.author = null;
		target.text = null;
	}
}
