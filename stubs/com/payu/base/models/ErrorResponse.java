// Stand-in for the PayU SDK (com.payu.base.models.ErrorResponse): only the members the bundled fragments call.
package com.payu.base.models;

public class ErrorResponse {
}
