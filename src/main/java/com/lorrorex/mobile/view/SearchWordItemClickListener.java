/*
 * Reruns a search from a tapped history entry: the entry's search text goes into the box, doSearch
 * runs and the keyboard is hidden. Nothing happens while historyList is null.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.common.vo.baac.BaseHotSearchVO;
import com.lorrorex.mobile.util.LorrorexUtils;

class SearchWordItemClickListener implements AdapterView.OnItemClickListener {
    final SearchByWordView owner;

    SearchWordItemClickListener(SearchByWordView wordView) {
        this.owner = wordView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (owner.historyList != null) {
            // The position indexes historyList directly, so its order must match the rows on
            // screen.
            String word = ((BaseHotSearchVO) owner.historyList.get(position)).getSearchtext();

            owner.searchEditText.setText(word);

            owner.doSearch();

            LorrorexUtils.hideKeyboard(owner.searchEditText.getEditText(), owner.activity);
        }
    }
}
