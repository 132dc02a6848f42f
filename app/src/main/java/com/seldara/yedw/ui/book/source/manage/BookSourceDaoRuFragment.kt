package com.seldara.yedw.ui.book.source.manage

/** The imported-sources page: the same source list. */
class BookSourceDaoRuFragment : BookSourceInnerFragment()
