// Stand-in for the payments SDK's com.stripe.android.financialconnections.exception.InstitutionPlannedDowntimeError (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.financialconnections.exception;

public class InstitutionPlannedDowntimeError {
}
