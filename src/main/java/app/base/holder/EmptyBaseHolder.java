/*
 * Declares a final BaseHolder subclass that adds no members of its own.
 */
package app.base.holder;

import base.BaseHolder;

public final class EmptyBaseHolder extends BaseHolder {}
