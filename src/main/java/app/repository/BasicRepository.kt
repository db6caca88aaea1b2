/*
 * Repository marker that adds nothing beyond the Invalidatable contract.
 */
package app.repository

interface BasicRepository : Invalidatable
