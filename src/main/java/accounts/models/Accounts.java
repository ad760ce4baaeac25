/*
 * Declares an empty class with no members.
 */
package accounts.models;

public class Accounts {
}
