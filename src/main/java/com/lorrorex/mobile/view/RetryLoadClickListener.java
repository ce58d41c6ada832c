/*
 * Retries the organisation search on click by calling loadOrgs with page size 10, the current
 * pageOffset and filters, and the progress bar shown.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class RetryLoadClickListener implements View.OnClickListener
{
    final SearchOrgView orgView;
    
    RetryLoadClickListener(SearchOrgView orgView)
    {
        this.orgView = orgView;
    }
    @Override
    public void onClick(View v)
    {
        orgView.loadOrgs(10, orgView.pageOffset, true, orgView.rootCategoryId, orgView.subCategoryId, orgView.tagId, orgView.subTagId, orgView.sortField, orgView.sortOrder);
    }
}
