/*
 * Shows a swipeable full-screen gallery of images passed in the starting intent, with a position
 * counter and an optional delete button. The images arrive either as drawable resource ids or as
 * string paths. initData reads the extras, picks the list type from the isPicResourceId flag,
 * builds MyAdapter over that same list and jumps to the requested page. The page listener keeps
 * currentPosition in step with the pager. When delete is enabled, tapping the button removes the
 * current entry from the shared list and returns the shortened list to the caller as the activity
 * result.
 */
package com.evdatix.qtt.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.evdatix.qtt.R;
import com.evdatix.qtt.ui._base.BaseActivity;
import com.evdatix.qtt.utils.ImageLoadUtil;
import com.tencent.qcloud.tim.uikit.qtt.showphoto.PhotoViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotoShowBigActivity extends BaseActivity {

	private TextView tv_num = null;
	private LinearLayout	llOperation = null;
	private ImageView	ivOperation = null;
	private int operationState = 0;	//1：删除，其他：隐藏
	
	private PhotoViewPager viewPager = null;
	private MyAdapter adapter = null;
	private List<?> listPath = null;
	/**
	 * Chooses how list entries are read: true means Integer resource ids, false means String
	 * paths; MyAdapter also reads it when loading each page.
	 */
	private boolean isPicResourceId = false;
	
	/**
	 * Index of the page on screen; it is set from the intent, updated on each page selection, and
	 * used as the index to remove on delete.
	 */
	private int currentPosition = 0;
	
	/**
	 * Extra names shared with callers, used both when starting this activity and when reading its
	 * result.
	 */
	public static class IntentKey {
		public static String isPicResourceId = "isPicResourceId";
		public static String listPath = "listPath";
		public static String currentPosition = "currentPosition";
		public static String totalNum = "totalNum";
		public static String operationState = "operationState";	//1：删除，其他：隐藏
		public static String isDelete = "isDelete";
	}
	
	@Override
	protected boolean isWantTitleBar() {
		return false;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.ac_photo_show_big;
	}
	
	@Override
	protected void initData() {
		mImmersionBar.reset().init();

		viewPager = (PhotoViewPager) findViewById(R.id.viewpager_photo_show_big);
		tv_num = (TextView) findViewById(R.id.tv_photo_show_big_num);
		llOperation = (LinearLayout) findViewById(R.id.ll_photo_show_big_operation);
		ivOperation = (ImageView) findViewById(R.id.iv_photo_show_big_operation);
		
		// With no extra the position is -1, so the counter would read 0/n.
		currentPosition = getIntent().getIntExtra(IntentKey.currentPosition, -1);
		isPicResourceId = getIntent().getBooleanExtra(IntentKey.isPicResourceId, false);
		
		operationState = getIntent().getIntExtra(IntentKey.operationState, -1);
		switch(operationState){
			case 1:
				ivOperation.setImageResource(R.mipmap.ic_delete);
				llOperation.setVisibility(View.VISIBLE);
				break;
			case 2:
				llOperation.setVisibility(View.GONE);
				break;
			default:
				llOperation.setVisibility(View.GONE);
				break;
		}
		
		if(isPicResourceId){
			listPath = getIntent().getIntegerArrayListExtra(IntentKey.listPath);
		}else{
			listPath = getIntent().getStringArrayListExtra(IntentKey.listPath);
		}
		// A single image gets no counter.
		tv_num.setVisibility(listPath.size()==1?View.GONE:View.VISIBLE);
		
		Iterator<?> iterator = listPath.iterator();
		while (iterator.hasNext()) {
			Log.i("ldd","====查看大图链接："+iterator.next().toString());
		}
		adapter = new MyAdapter(mContext, listPath);
		
		// The counter is one-based: page index 2 of a five-item list shows 3/5.
		tv_num.setText((currentPosition+1) + "/" + listPath.size());
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(currentPosition);
		
		initWidgetListener();
	}

	private void initWidgetListener() {
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				tv_num.setText((position+1) + "/" + listPath.size());
				currentPosition = position;
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		llOperation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch(operationState){
					case 1:
						// Removes the entry from the same list object the adapter holds, sends
						// that list back with isDelete set to true, and closes; the pager is not
						// refreshed here.
						listPath.remove(currentPosition);
						Intent i = new Intent();
						i.putExtra(IntentKey.listPath,(ArrayList)listPath);
						i.putExtra(IntentKey.isDelete,true);
						setResult(RESULT_OK, i);
						finishActivityCustom();
						break;
					case 2:
						break;
				}
			}
		});
	}
	
	/**
	 * Pages are drawn from a pool of four PhotoView slots indexed by position modulo four, so page
	 * 5 reuses slot 1 along with page 1. Each instantiate reloads the image into its slot before
	 * adding it to the container.
	 */
	public class MyAdapter extends PagerAdapter{
		
		private Context mContext = null;
		private List<?> list_path = null;
		
		private PhotoView [] imageViews = null;
		private int length = 4;
		
		public MyAdapter(Context mContext,List<?> list_path) {
			super();
			this.imageViews = new PhotoView[length];	
			this.mContext = mContext;
			this.list_path = list_path;
		}
		
		@Override
		public int getCount() {
			return list_path.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// 复用固定数量的 PhotoView
			final int i=position%length;
			Log.i("ldd",position+"=position---instantiateItem---i="+i);
			if(null == imageViews[i]){
				imageViews[i] = new PhotoView(mContext);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				imageViews[i].setLayoutParams(params);
			}
			// The cast must match isPicResourceId: an Integer list goes to the resource loader, a
			// String list to the path loader.
			if(isPicResourceId)
				ImageLoadUtil.loading(mContext,(int)list_path.get(position), imageViews[i]);
			else
				ImageLoadUtil.loading(mContext,(String)list_path.get(position), imageViews[i]);
			container.addView(imageViews[i]);
			
			return imageViews[i];
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			int i=position%length;
			Log.i("ldd",position+"=position---destroyItem---i="+i);
			// Removes by slot rather than by the object passed in, so it depends on no two live
			// pages sharing a slot.
			container.removeView( imageViews[i] );
		}

		@Override
		public int getItemPosition(Object object) {
			//这个方法用来告诉ViewPager,标记为POSITION_NONE的view将被删除，并重新instantiate
			return POSITION_NONE;
		}
	}
}
