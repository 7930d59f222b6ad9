/*
 * Declares an empty final class with no fields or methods.
 */
package com.calretix.BillBoardV2;

public final class ShowActivity$$ExternalSyntheticApiModelOutline0 {}
