/*
 * Declares only an empty class with no constructor parameters, fields or methods.
 */
package com.app.model

class `ParameterRange$$ExternalSyntheticBackport1`
