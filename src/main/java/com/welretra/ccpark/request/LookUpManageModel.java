/*
 * Adds nothing to SavedInvoiceTitle; it has exactly the same fields and accessors.
 */
package com.welretra.ccpark.request;

public class LookUpManageModel extends SavedInvoiceTitle {

}
