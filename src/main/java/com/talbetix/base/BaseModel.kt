/*
 * Empty open base class for model types; declares no state or behavior.
 */
package com.talbetix.base

open class BaseModel {
}
