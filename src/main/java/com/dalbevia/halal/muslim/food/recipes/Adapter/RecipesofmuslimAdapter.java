/*
 * Declares an empty class with no fields or methods.
 */
package com.dalbevia.halal.muslim.food.recipes.Adapter;

public class RecipesofmuslimAdapter {
}
