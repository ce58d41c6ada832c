/*
 * Applies course search results and load states to the controller's views on the handler's thread,
 * driven by the codes that CourseSearchCallback and CourseRegionCallback post. Code 1 carries a
 * CourseList and code 2 an AreaList. Codes 4 and 5 only switch to an error text with the retry
 * prompt, and unknown codes are ignored.
 */
package com.lorrorex.mobile.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorrorex.mobile.adapter.RecommendedCourseAdapter;
import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.model.CourseList;

class CourseSearchHandler extends Handler
{
	final SearchCourseLayout controller;

    CourseSearchHandler(SearchCourseLayout controller)
    {
        this.controller = controller;
    }

    /**
     * 功能：收到消息后进行相应操作
     */
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                {
                    // An empty page shows the no-result text and leaves the list and retry views
                    // as they were.
                    CourseList list = (CourseList) msg.obj;
                    if (list.size() == 0)
                    {
                        // 无课程
                        controller.progressBar.setVisibility(View.GONE);
                        controller.noSaleText.setVisibility(View.VISIBLE);
                    }
                    else
                    {
						// Results accumulate in courseList, and a new adapter is built over the
						// whole list each time; the view then scrolls back to firstVisibleItem, so
						// appending a page keeps the reader's position.
						controller.courseList.addAll(list);
						RecommendedCourseAdapter adapter = new RecommendedCourseAdapter(controller.activity, controller.courseList);
						controller.courseListView.setAdapter(adapter);
						controller.courseListView.setSelection(controller.firstVisibleItem);
						controller.courseListView.setVisibility(View.VISIBLE);

                        // 去除ProgressBar
                        controller.progressBar.setVisibility(View.GONE);
                        controller.noSaleText.setVisibility(View.GONE);
                        controller.retryText.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                {
                    // Only stores the regions and changes no view.
                    controller.regions = (AreaList) msg.obj;
                }
                break;
            case 4:
                {
					// 页面加载error
					controller.noSaleText.setText("网络连接失败，请重试.");
					controller.noSaleText.setVisibility(View.VISIBLE);
					controller.retryText.setVisibility(View.VISIBLE);
                    controller.progressBar.setVisibility(View.GONE);
                }
                break;
            case 5:
                {
					// 页面加载超时
					controller.noSaleText.setText("网络超时，请重试.");
					controller.noSaleText.setVisibility(View.VISIBLE);
					controller.retryText.setVisibility(View.VISIBLE);
                    controller.progressBar.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}
