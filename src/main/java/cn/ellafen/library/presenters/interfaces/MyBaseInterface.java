/*
 * Declares an empty interface with no methods for types to implement.
 */
package cn.ellafen.library.presenters.interfaces;

public interface MyBaseInterface {
}
