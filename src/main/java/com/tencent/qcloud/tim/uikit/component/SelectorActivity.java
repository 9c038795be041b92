/*
 * Lets the user search by keyword, lists the matching entries with the keyword highlighted, and
 * returns the tapped entry to the launching activity. The keyboard search action and the search
 * button both go through search(), which sends the keyword to UserRequest.get_school_leagues. A
 * non-null response replaces the list of the shared adapter on the UI thread. A tap travels from
 * Agencyholder through the listener that AgencyAdapter hands to each holder, up to the listener
 * set in onCreate. That listener puts the entry into the result intent and finishes.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.network.OnCallBack;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.userbean.SchoolLeaguesBean;

import java.util.ArrayList;
import java.util.List;

public class SelectorActivity extends Activity {
	public AgencyAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selector);
		// Finishing here without setResult makes the caller receive RESULT_CANCELED, as Android
		// does whenever no result is set.
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				finish();
			}
		});

		final EditText editText = (EditText) findViewById(R.id.search);
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
				LogLog.e("SelectorActivity", actionId + "");
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search(editText);
				}
				// Returning false leaves the editor action unconsumed, so the framework's default
				// handling still runs after the search starts.
				return false;
			}
		});
		findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				search(editText);
			}
		});
		RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recycler_view);
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_divider_27));
		recyclerview.addItemDecoration(itemDecoration);
		adapter = new AgencyAdapter(this);
		recyclerview.setAdapter(adapter);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onClick(SchoolLeaguesBean.DataBeanX.DataBean item) {
				// Reusing the launching intent sends any extras the caller passed back along with
				// the new ones.
				Intent intent = getIntent();
				if (intent == null)
					intent = new Intent();
				
				// Appending "" turns fid and id into String extras, so the caller must read them
				// with getStringExtra, not getIntExtra.
				intent.putExtra("fid", item.getFid() + "");
				intent.putExtra("id", item.getId() + "");
				intent.putExtra("name", item.getLabel());
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
	
	/**
	 * Starts a server search for the trimmed text and swaps the adapter's list when a response
	 * arrives. Earlier results stay on screen if the keyword is blank or the response is null.
	 */
	public void search(EditText editText) {
		final String keyword = editText.getText().toString().trim();
		// Whitespace-only input such as "  " trims to "" and returns here without sending a
		// request.
		if (TextUtils.isEmpty(keyword)) {
			return;
		}
		
		UserRequest.get_school_leagues(keyword, null, new OnCallBack<SchoolLeaguesBean>() {
			@Override
			public void onResult(int code, String message, final SchoolLeaguesBean result) {
				if (null != result) {
					// The adapter must be updated on the main thread; runOnUiThread runs the block
					// at once if the callback is already on it.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (null != result && null != result.getData()) {
								// The keyword captured when the search started goes to the adapter
								// with its results, so highlighting matches that query even if the
								// text box has changed since.
								adapter.setList(keyword, result.getData().getData());
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Holds the current search results by reference and binds each one into an Agencyholder, along
	 * with the keyword to highlight.
	 */
	class AgencyAdapter extends RecyclerView.Adapter<Agencyholder> {
		public List<SchoolLeaguesBean.DataBeanX.DataBean> list = new ArrayList<>();
		public Context mContext;
		public OnItemClickListener onItemClickListener;
		public String keyword;
		
		public AgencyAdapter(Context context) {
			this.mContext = context;
		}
		
		public void clear() {
			list.clear();
			notifyDataSetChanged();
		}
		
		@Override
		public int getItemCount() {
			// setList can install a null list when the response has no inner data, so the count
			// falls back to 0.
			return null == list ? 0 : list.size();
		}
		
		public void setList(String keyword, List<SchoolLeaguesBean.DataBeanX.DataBean> list) {
			this.keyword = keyword;
			this.list = list;
			notifyDataSetChanged();
		}
		
		public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
			this.onItemClickListener = onItemClickListener;
		}
		
		@Override
		public void onBindViewHolder(@NonNull Agencyholder holder, int position) {
			SchoolLeaguesBean.DataBeanX.DataBean item = list.get(position);
			// The listener is copied into the holder on every bind, so a listener set later
			// reaches rows only once they are bound again.
			holder.onItemClickListener = onItemClickListener;
			holder.onBindViewHolder(keyword, item, position);
		}
		
		@NonNull
		@Override
		public Agencyholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_agency, parent, false);
			return new Agencyholder(view);
		}
	}
	
	class Agencyholder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public SchoolLeaguesBean.DataBeanX.DataBean item;
		public TextView textView;
		public OnItemClickListener onItemClickListener;
		
		public Agencyholder(@NonNull View itemView) {
			super(itemView);
			textView = itemView.findViewById(R.id.text);
			itemView.setOnClickListener(this);
		}
		
		/**
		 * Stores the item for later clicks and shows its label with every keyword match coloured.
		 * A null label is shown as empty.
		 */
		public void onBindViewHolder(String keyword, SchoolLeaguesBean.DataBeanX.DataBean item, int position) {
			this.item = item;
			String tmp = item.getLabel() == null ? "" : item.getLabel();
			// Every occurrence is wrapped: label "ABCAB" with keyword "AB" becomes "<font
			// color='#02B28B'>AB</font>C<font color='#02B28B'>AB</font>".
			tmp = tmp.replace(keyword, "<font color='#02B28B'>" + keyword + "</font>");
			textView.setText(Html.fromHtml(tmp));
		}
		
		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			// Taps before any listener has been set are ignored.
			if (null != onItemClickListener) {
				onItemClickListener.onClick(item);
			}
		}
	}
	
	interface OnItemClickListener {
		void onClick(SchoolLeaguesBean.DataBeanX.DataBean item);
	}
}
