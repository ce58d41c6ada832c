/*
 * Provides the keyword search entry screen. On construction it restores the last keyword and
 * search type from the application, starts an async hot-word load for that type, reads the search
 * history and shows the soft keyboard. History is kept newest first as one comma-terminated
 * string, stored under SEARCH_HISTORY_KEY in a preferences file of the same name. doSearch stores
 * the keyword, saves it to history and broadcasts an action chosen by the spinner's label.
 * Listener and callback objects are built with this view and can reach its package-level methods
 * such as showTypePopup, doSearch, loadHotWords and clearSearchHistory.
 */
package com.lorrorex.mobile.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrorex.common.vo.baac.BaseHotSearchVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.adapter.HistorySearchAdapter;
import com.lorrorex.mobile.network.HotSearchTask;
import com.lorrorex.mobile.ui.FakeSpinner;
import com.lorrorex.mobile.ui.InputEdittext;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 通过关键字搜索的View
 *
 */
@TargetApi(8)
public class SearchByWordView extends LinearLayout {

	/**
	 * doSearch matches these labels against the spinner text, so the two must stay identical.
	 */
	private static final String COURSE_TYPE_LABEL="课程";
	private static final String ORG_TYPE_LABEL="机构";
	private static final String TEACHER_TYPE_LABEL="教师";
	/**
	 * Type codes run from 1 to 3, and typeNames is indexed by code minus 1.
	 */
	private static final int TYPE_COURSE=1;
	private static final int TYPE_ORG=2;
	private static final int TYPE_TEACHER=3;
	private static final int DEFAULT_TYPE=1;
	/**
	 * Serves as both the preferences file name and the key inside it.
	 */
	public static final String SEARCH_HISTORY_KEY="search_history";

	Handler handler;
	InputEdittext searchEditText;
	FakeSpinner typeSpinner;
	PopupWindow typePopupWindow;
	BaseContentActivity activity;
	/**
	 * Replaced by each loadSearchHistory call; initViews needs it filled before the adapter and
	 * size check use it.
	 */
	ArrayList<BaseHotSearchVO> historyList;
	private int selectedType = TYPE_COURSE;
	/**
	 * Parallel arrays: the name at index i belongs to the code at index i.
	 */
	String[] typeNames={COURSE_TYPE_LABEL,ORG_TYPE_LABEL,TEACHER_TYPE_LABEL};
	int[] typeValues = {TYPE_COURSE,TYPE_ORG,TYPE_TEACHER};
	private ListView typeListView;
	private View rootView;  
	private View typePopupView; 
	MyGridView hotWordGrid;  
	private ListView historyListView;
	private LayoutInflater inflater;
	private TextView searchButton;
	private TextView removeAllButton;
	protected PopupWindow popup;  
	protected int popupWidth;  
	protected int popupHeight;  
	
	public SearchByWordView(Context context) {
		super(context);
		activity = (BaseContentActivity) context;
		rootView = View.inflate(activity, R.layout.search_by_word_view, this);
		inflater = activity.getLayoutInflater();
		initViews();
	}

	private void initViews() {
		searchButton = (TextView) rootView.findViewById(R.id.search_btn);
		searchEditText = (InputEdittext) rootView.findViewById(R.id.search_editText);
		searchEditText.setText(((LorrorexApplication) activity.getApplication()).getKeyword());
		typeSpinner = (FakeSpinner) rootView.findViewById(R.id.type_select);
		typeSpinner.setTextColor(getResources().getColor(R.color.black));
		typeSpinner.setArrowImage(R.drawable.spinner_arrow_gray);
		hotWordGrid = (MyGridView) rootView.findViewById(R.id.list_hot_word);
		historyListView = (ListView) rootView.findViewById(R.id.list_history_word);
		removeAllButton = (TextView) rootView.findViewById(R.id.remove_all_history);
		// The application's layout mode doubles as the type code; a value outside 1 to 3 throws at
		// the array index below.
		selectedType = ((LorrorexApplication) activity.getApplication()).getLayoutMode();
		typeSpinner.setText(typeNames[selectedType - 1]);
		handler = new HotWordHandler(this);
		loadHotWords(selectedType);
		// Must run before historyList is given to the adapter and checked further down.
		loadSearchHistory();
		searchEditText.requestInputFocus();
		InputMethodManager imm = (InputMethodManager) searchEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);  
		imm.showSoftInput(searchEditText, 0);

		//下拉列表的布局
		typePopupView = inflater.inflate(R.layout.type_popupwindow, null);
		typeListView = (ListView) typePopupView.findViewById(R.id.type_popupwindow_display);
				
		//点击类型选择框
		typeSpinner.setOnClickListener(new SearchCloseClickListener(this));
		
		//点击弹出框的某项时的动作
		typeListView.setOnItemClickListener(new HotWordPopupItemClickListener(this) );

		searchEditText.setInputOnKeyListener(new SearchKeyListener(this));
		searchEditText.addTextWatcher();
		// toString() on a null keyword would throw here.
		if(((LorrorexApplication) activity.getApplication()).getKeyword().toString().length() > 0){
			searchEditText.showClearButton();
		}else{		
			searchEditText.hideClearButton();
		}
		searchEditText.getClearButton().setOnClickListener(new SearchButtonClickListener(this));
		
		historyListView.setAdapter(new HistorySearchAdapter(activity, historyList));
		historyListView.setOnItemClickListener(new SearchWordItemClickListener(this));
		
		//点击搜索按钮
		searchButton.setOnClickListener(new SearchSubmitClickListener(this));  
		
		// The remove-all button is only shown and wired when history exists at creation time.
		if(historyList.size() > 0 ){//有搜索历史
			removeAllButton.setVisibility(View.VISIBLE);
			removeAllButton.setOnClickListener(new ReloadClickListener(this));
		}
				
	}  

  	//显示下拉框
	final void showTypePopup(){
		// A fresh adapter is set on each call, while the popup itself is created once, using the
		// spinner's width at that first call.
		TypeAdapter adapter = new TypeAdapter();
		typeListView.setAdapter(adapter);
		if (typePopupWindow == null) {
			typePopupWindow = new PopupWindow(typePopupView, typeSpinner.getWidth(),
					LayoutParams.WRAP_CONTENT, true);
			// A non-null background lets the focusable popup close on outside touches.
			typePopupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		
		if (typePopupWindow.isShowing()) {
			typePopupWindow.dismiss();
		} else {
			//展开下拉框
			typePopupWindow.showAsDropDown(typeSpinner,0,-1);
		}
	}
	
	final void doSearch() {
		// The trimmed keyword is stored in the application even when empty; saveSearchHistory then
		// skips empty text.
		String keyword = searchEditText.getText().toString().trim();
		
		((LorrorexApplication) activity.getApplication()).setKeyword(keyword);// 加入搜索缓存
		((LorrorexApplication) activity.getApplication()).setTabIndex(1);
		saveSearchHistory();
		// If the label matches none of the three, no broadcast is sent.
		if (COURSE_TYPE_LABEL.equals(typeSpinner.getText())) {
            Intent intent = new Intent("go_search_course_view");
            activity.sendBroadcast(intent);
        }else if (ORG_TYPE_LABEL.equals(typeSpinner.getText())) {
            Intent intent = new Intent("go_search_org_view");
            activity.sendBroadcast(intent);
        }else if (TEACHER_TYPE_LABEL.equals(typeSpinner.getText())) {
            Intent intent = new Intent("go_search_tech_view");
            activity.sendBroadcast(intent);
        }

	}
	
	//加载所有热词
	final void loadHotWords(int loadType){
		HotSearchTask task = new HotSearchTask(loadType);
		// The hot-word result is delivered to SearchWordCallback.
		task.setCallback(new SearchWordCallback(this));
		task.execute();
	}
	
	//加载搜索历史
   	public void loadSearchHistory() {
	   String historyStr = activity.getSharedPreferences(SEARCH_HISTORY_KEY, 0).getString(SEARCH_HISTORY_KEY, "");
	   // split drops trailing empty strings, so "a,b," gives [a, b]. Empty entries that remain,
	   // such as the one from the empty default, are skipped below.
	   String[] split = historyStr.split(",");
	   historyList = new ArrayList<BaseHotSearchVO>();
	   if(split.length == 0){
		   
		   return;
	   }
	   for (int i = 0; i < split.length; i++) {
		   BaseHotSearchVO vo = new BaseHotSearchVO();
		   if(!"".equals(split[i])){
			   vo.setSearchtext(split[i]);
			   historyList.add(vo);
		    }
		}
   }
	
	//保存搜索历史
	private void saveSearchHistory(){
		  String searchStr = searchEditText.getText().toString().trim();
	      if(searchStr.length() <1){
	    	  return;
	      }
	      SharedPreferences settings = activity.getSharedPreferences(
		      		SEARCH_HISTORY_KEY, 0);
			 String[] split = settings.getString(SEARCH_HISTORY_KEY, "").split(",");
			 // A new list is needed because Arrays.asList returns a fixed-size list that does not
			 // support remove or add.
			 ArrayList<String> temList = new  ArrayList<String>(Arrays.asList(split));
			 if(temList.size() > 0){
				 for (int i = 0; i < temList.size(); i++) {
					// Moves an existing copy of the keyword to the front instead of adding a
					// duplicate. For example, stored "b,a," with keyword "a" becomes "a,b,"; only
					// the first match is removed.
					if(searchStr.equals(temList.get(i))){
						temList.remove(i) ;
						break;
					}
				}
				 temList.add(0, searchStr);
			 }
			 if(temList.size() > 0){
				StringBuilder temStr = new StringBuilder();
				 for (int i = 0; i < temList.size(); i++) {
					 temStr.append(temList.get(i)+",");
				  }
				 SharedPreferences.Editor editor = settings.edit();
				 // commit writes synchronously, and its success result is ignored.
				 editor.putString(SEARCH_HISTORY_KEY, temStr.toString()).commit();
			 }else{
				 // Reached when the stored string splits to nothing, as "," does; the keyword
				 // alone is then stored.
				 SharedPreferences.Editor editor = settings.edit();
				 editor.putString(SEARCH_HISTORY_KEY, searchStr+",").commit();
			 }
	}
	
	final void clearSearchHistory(){
		SharedPreferences settings = activity.getSharedPreferences(SEARCH_HISTORY_KEY, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(SEARCH_HISTORY_KEY, "").commit();
		historyList.clear();
		// A new adapter over the now-empty list refreshes the list view.
		historyListView.setAdapter(new HistorySearchAdapter(activity, historyList));
		// INVISIBLE keeps the button's space in the layout.
		removeAllButton.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * The empty override means visibility changes trigger nothing here.
	 */
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {

	}
	
	/**
	 * Lists the three type labels in code order, so position + 1 is the type code.
	 */
	private class TypeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return typeNames.length;
		}

		@Override
		public Object getItem(int position) {
			return typeNames[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TypeViewHolder holder = null;
			// Rows are recycled: a reused view takes back its holder from the tag instead of
			// looking up the child again.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.type_popupwindow_item, null);
				holder = new TypeViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.type_popupwindow_item_name);
				convertView.setTag(holder);
			} else {
				holder = (TypeViewHolder) convertView.getTag();
			}
			holder.nameView.setText(typeNames[position]);
			return convertView;
		}

		class TypeViewHolder {
			TextView nameView;
		}

	}
}
