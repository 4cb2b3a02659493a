package common

typealias CategoryModel = app.model.CategoryModel
