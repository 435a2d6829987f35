package com.alnovio.spintrack;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * This adapter is used to display a list of achievements in a list view.
 *
 *
 */
public class AchievementListAdapter extends BaseAdapter {
	
	List items; //a List that contains the achievements to display
	Activity activity; //the activity we are associated with
	int layoutRes; //the layout resource given by the caller
	
	/**
	 * Class Constructor
	 * 
	 * @param activity the activity that is displaying the list
	 * @param layoutRes the layout resource given by the caller
	 * @param items the List containing the achievements to be used
	 */
	public AchievementListAdapter(Activity activity, int layoutRes, List items){
		this.items = items;
		this.activity = activity;
		this.layoutRes = layoutRes;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Fills a row with the achievement's title, description and rosette.
	 * Achievements not yet reached are shown faded with a grey rosette.
	 *   
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// inflate this view if it is not being recycled from a previous one
		if (view == null) {
			LayoutInflater li = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(R.layout.achivment_list_item, parent, false);
		}
		//grab the view elements
		TextView title = (TextView)view.findViewById(R.id.AchivementTitle);
		TextView desc = (TextView)view.findViewById(R.id.description);
		ImageView icon = (ImageView)view.findViewById(R.id.imageView7);
		
		//grab the record from the achievements table
		AchievementRecord rec = (AchievementRecord)this.items.get(position);
		title.setText(rec.title);
		desc.setText(rec.description);
		icon.setImageResource(R.drawable.greyrosette);
		title.setAlpha(0.25f);
		desc.setAlpha(0.25f);
		if (rec.achieved.intValue()==1){
			title.setAlpha(1);
			desc.setAlpha(1);
			if (rec.icon.intValue()==1 ){
				icon.setImageResource(R.drawable.greenrosset);
			}
			if (rec.icon.intValue()==2 ){
				icon.setImageResource(R.drawable.redrossette);
			}
			if (rec.icon.intValue()==3 ){
				icon.setImageResource(R.drawable.bluerosset);
			}
		}
		return view;
	}
}
