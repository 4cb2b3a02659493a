package common

// The category list's other name, as StartActivity imports it.
typealias CategoryModel = app.model.CategoryModel
