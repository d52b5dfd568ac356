/*
 * Plain holder for one system message's content, date and title.
 */
package com.sp.helper.chat.presenter.chat

class SystemMsgBean(var content:String,  var date:String,var title:String) {
}
