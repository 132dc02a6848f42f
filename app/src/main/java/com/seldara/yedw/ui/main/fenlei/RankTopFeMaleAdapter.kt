package com.seldara.yedw.ui.main.fenlei

import androidx.fragment.app.FragmentActivity
import com.seldara.yedw.data.bean.CategoryListBean

/** The female category list: the same as [RankTopMaleAdapter]. */
class RankTopFeMaleAdapter(activity: FragmentActivity?, list: ArrayList<CategoryListBean.MaleBean>) :
    RankTopMaleAdapter(activity, list)
