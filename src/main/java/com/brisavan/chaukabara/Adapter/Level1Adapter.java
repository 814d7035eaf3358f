/*
 * Declares an empty class with no fields or methods.
 */
package com.brisavan.chaukabara.Adapter;

public class Level1Adapter {
}
