/*
 * Declares callbacks for an order action with optional attachment, remarks and title, plus
 * attachment URLs, phone numbers and dropdown taps.
 */
package com.dravibex.fiverse.interfaces

interface OrderHistoryActionClicked {
  fun onActionClicked(orderId : String, command : String, attachment: Int?, remarks : String?,
  title : String?)

  fun onAttachmentClicked(url : String)

  fun onPhoneNumberClicked(number : String)

  fun onDropDownClicked()
}
