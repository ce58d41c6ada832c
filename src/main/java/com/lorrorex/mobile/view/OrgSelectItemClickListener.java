/*
 * Opens an organisation's detail screen: the OrgVO at the clicked position in orgList, the list
 * the adapter shows, is stored on the activity before showOrgDetail is called.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.common.vo.ec.OrgVO;

/**
 * 点击机构打开详情界面
 */
class OrgSelectItemClickListener implements AdapterView.OnItemClickListener {

	final SearchOrgView outer;
	OrgSelectItemClickListener(SearchOrgView o) {
		this.outer = o;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		outer.activity.setSelectedOrg((OrgVO)outer.orgList.get(position));
		outer.activity.showOrgDetail();
	}

}
